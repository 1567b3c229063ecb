package app.resources;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/**
 * Provider for set 6: the plain reminder title and message.
 */
public final class ResourceSet6 extends ResourceProvider {
	
	public ResourceSet6() { super(6); }
	
	@Override public final Integer[] getTitleIds() { return new Integer[] { R.string.cd_remind }; }
	@Override public final Integer[] getMessageIds() { return new Integer[] { R.string.cd_remind }; }
	
}
