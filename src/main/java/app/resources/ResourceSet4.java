/*
 * Provider for set 4 supplying two title resource IDs and two message resource IDs in equal-length
 * arrays.
 */
package app.resources;

public final class ResourceSet4 extends ResourceProvider {
	
	public ResourceSet4() { super(4); }
	
	@Override
	public final Integer[] getTitleIds() {
		return new Integer[] {
			2131821577,
			2131821578
		};
	}
	
	@Override
	public final Integer[] getMessageIds() {
		return new Integer[] {
			2131821579,
			2131821580
		};
	}
	
}
