/*
 * Provider for set 3 supplying two title resource IDs and two message resource IDs in equal-length
 * arrays.
 */
package app.resources;

public final class ResourceSet3 extends ResourceProvider {
	
	public ResourceSet3() { super(3); }
	
	@Override
	public final Integer[] getTitleIds() {
		return new Integer[] {
			2131821617,
			2131821618
		};
	}
	
	@Override
	public final Integer[] getMessageIds() {
		return new Integer[] {
			2131821619,
			2131821620
		};
	}
	
}
