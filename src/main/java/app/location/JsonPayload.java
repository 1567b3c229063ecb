/*
 * Holds a latitude and longitude pair and turns it into a JSON object string whose two keys are
 * produced by StringDecoder when the class loads.
 */
package app.location;

import org.json.JSONObject;

import strings.StringDecoder;

public final class JsonPayload {

    public final double latitude;

    public final double longitude;

    public JsonPayload(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * @return both values as a JSON object string, or null if it cannot be built
     */
    public final String toJson() {
        // JSONObject.put rejects NaN and infinite doubles by throwing, so such a coordinate makes
        // this return null after printing the stack trace.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put(LATITUDE_KEY, this.latitude);
            jsonObject.put(LONGITUDE_KEY, this.longitude);
            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static final class Companion {
    }

    public static final String LATITUDE_KEY = 
            StringDecoder.decode("", "");

    public static final String LONGITUDE_KEY = 
            StringDecoder.decode("", "");

    public static final Companion COMPANION = new Companion();
}
