/*
 * Provider for set 10 supplying one title resource ID and one message resource ID.
 */
package app.resources;

public final class ResourceSet10 extends ResourceProvider {
	
	public ResourceSet10() { super(10); }
	
	@Override public final Integer[] getTitleIds() { return new Integer[] { 2131821599 }; }
	@Override public final Integer[] getMessageIds() { return new Integer[] { 2131821600 }; }
	
}
