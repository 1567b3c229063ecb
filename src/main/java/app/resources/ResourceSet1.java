/*
 * Provider for set 1 supplying one title resource ID and one message resource ID.
 */
package app.resources;

public final class ResourceSet1 extends ResourceProvider {
	
	public ResourceSet1() { super(1); }
	
	@Override public final Integer[] getTitleIds() { return new Integer[] { 2131821552 }; }
	@Override public final Integer[] getMessageIds() { return new Integer[] { 2131821553 }; }
	
}
