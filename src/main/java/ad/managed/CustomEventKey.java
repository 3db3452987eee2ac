/*
 * Event key for custom events, told apart by name. Equality needs the exact same class and an
 * equal name, and the hash multiplies the name's hash by the base key's hash.
 */
package ad.managed;

/**
 * 自定义事件
 */
public class CustomEventKey extends EventKey {

    public String name;

    public CustomEventKey(String name) {
        super(EventType.CUSTOM);
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (CustomEventKey.class != o.getClass()) {
            return false;
        }
        // A null name here throws NullPointerException.
        return this.name.equals(((CustomEventKey) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * super.hashCode();
    }
}
