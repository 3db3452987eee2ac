package core;

/**
 * The price an ad declares (VAST Pricing): model, currency and value.
 */
public class VerificationTracking {
    public String model;
    public String currency;
    public float value;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
