package ad.managed;

/**
 * Two KeyValuePair are equal when both strings match; two nulls match.
 */
public class KeyValuePair {
	public KeyValuePair(KeyValuePair original) {
		keyName = original.keyName;
		keyValue = original.keyValue;
	}

	public String keyName;
	public String keyValue;

	@Override
	public boolean equals(Object o) {
		if(o == null) {
			return false;
		}
		
		Class<? extends Object> hotClass = o.getClass();
		// Subclass instances compare equal to a KeyValuePair holding the same strings.
		if(!KeyValuePair.class.isAssignableFrom(hotClass)) {
			return false;
		}
		
		KeyValuePair k = (KeyValuePair)o;
		if(keyName == null? k.keyName != null : !keyName.equals(k.keyName)) {
			return false;
		}
		if(keyValue == null? k.keyValue != null : !keyValue.equals(k.keyValue)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		int h = keyName == null ? 0 : keyName.hashCode();
		return 31 * h + (keyValue == null ? 0 : keyValue.hashCode());
	}


}
