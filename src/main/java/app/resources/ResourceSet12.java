/*
 * Provider for set 12 supplying three title resource IDs and three message resource IDs in
 * equal-length arrays.
 */
package app.resources;

public final class ResourceSet12 extends ResourceProvider {

	public ResourceSet12() { super(12); }
	
	@Override
	public final Integer[] getTitleIds() {
		return new Integer[] {
			2131821589,
			2131821590,
			2131821591
		};
	}
	
	@Override
	public final Integer[] getMessageIds() {
		return new Integer[] {
			2131821592,
			2131821593,
			2131821594
		};
	}
	
}
