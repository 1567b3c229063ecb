/*
 * Provider for set 7 supplying two title resource IDs and two message resource IDs in equal-length
 * arrays.
 */
package app.resources;

public final class ResourceSet7 extends ResourceProvider {
	
	public ResourceSet7() { super(7); }
	
	@Override
	public final Integer[] getTitleIds() {
		return new Integer[] {
			2131821572,
			2131821573
		};
	}
	
	@Override
	public final Integer[] getMessageIds() {
		return new Integer[] {
			2131821574,
			2131821575
		};
	}
	
}
