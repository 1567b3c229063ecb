package app.util;

public final class ColorUtils {
	// Expects "#RRGGBB"; true unless the weighted brightness is above 192.
	public static boolean isDarkColor(String color) {
		boolean dark = true;
		try {
			float weight = 0.299f;
			float partial = (weight * ((float) Integer.parseInt(color.substring(1, 3), 16))) + (0.587f * ((float) Integer.parseInt(color.substring(3, 5), 16)));
			int blue = Integer.parseInt(color.substring(5, 7), 16);
			weight = 0.114f;
			if (partial + (weight * blue) > 192.0f) {
				dark = false;
			}
			return dark;
		} catch (Exception e) {
			e.printStackTrace();
			return true;
		}
	}

	// The opposite of isDarkColor: true when the weighted brightness is above 192.
	public static boolean isLightColor(String color) {
		return !isDarkColor(color);
	}
}
