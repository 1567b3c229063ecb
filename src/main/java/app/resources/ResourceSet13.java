/*
 * Provider for set 13 supplying two title resource IDs; its two-element message array holds one ID
 * in both slots.
 */
package app.resources;

public final class ResourceSet13 extends ResourceProvider {

	public ResourceSet13() { super(13); }
	
	@Override
	public final Integer[] getTitleIds() {
		return new Integer[] {
			2131821586,
			2131821587
		};
	}
	
	@Override
	public final Integer[] getMessageIds() {
		Integer[] ids = new Integer[2];
		ids[1] = ids[0] = 2131821588;
		return ids;
	}
	
}
