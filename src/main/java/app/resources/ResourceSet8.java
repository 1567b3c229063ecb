/*
 * Provider for set 8 supplying two title resource IDs and two message resource IDs in equal-length
 * arrays.
 */
package app.resources;

public final class ResourceSet8 extends ResourceProvider {
	
	public ResourceSet8() { super(8); }
	
	@Override
	public final Integer[] getTitleIds() {
		return new Integer[] {
			2131821556,
			2131821557
		};
	}
	
	@Override
	public final Integer[] getMessageIds() {
		return new Integer[] {
			2131821558,
			2131821559
		};
	}
	
}
