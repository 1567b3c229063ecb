/*
 * Provider for set 11 supplying two title resource IDs and two message resource IDs in
 * equal-length arrays.
 */
package app.resources;

public final class ResourceSet11 extends ResourceProvider {

	public ResourceSet11() { super(11); }
	
	@Override
	public final Integer[] getTitleIds() {
		return new Integer[] {
			2131821595,
			2131821596
		};
	}
	
	@Override
	public final Integer[] getMessageIds() {
		return new Integer[] {
			2131821597,
			2131821598
		};
	}
	
}
