/*
 * Provider for set 9 supplying two title resource IDs and two message resource IDs in equal-length
 * arrays.
 */
package app.resources;

public final class ResourceSet9 extends ResourceProvider {
	
	public ResourceSet9() { super(9); }
	
	@Override
	public final Integer[] getTitleIds() {
		return new Integer[] {
			2131821560,
			2131821561
		};
	}
	
	@Override
	public final Integer[] getMessageIds() {
		return new Integer[] {
			2131821562,
			2131821563
		};
	}
	
}
