/*
 * Provider for set 14 supplying the same single title and message IDs as set 1.
 */
package app.resources;

public final class ResourceSet14 extends ResourceProvider {
	
	public ResourceSet14() { super(14); }
	
	@Override public final Integer[] getTitleIds() { return new Integer[] { 2131821552 }; }
	@Override public final Integer[] getMessageIds() { return new Integer[] { 2131821553 }; }
	
}
