package app.resources;

import lanletor.loseweight.caloriecounter.diet.myfitnesspal.R;

/**
 * Provider for set 5: the plain reminder title and message.
 */
public final class ResourceSet5 extends ResourceProvider {
	
	public ResourceSet5() { super(5); }
	
	@Override public final Integer[] getTitleIds() { return new Integer[] { R.string.cd_remind }; }
	@Override public final Integer[] getMessageIds() { return new Integer[] { R.string.cd_remind }; }
	
}
