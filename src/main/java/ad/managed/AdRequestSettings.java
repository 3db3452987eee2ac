package ad.managed;

import core.AdExtension;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Settings for one ad request: pulse settings, ad settings and extension state.
 */
public class AdRequestSettings {
    public com.velmenix.pulse.RequestSettings pulseSettings;
    public com.velmenix.pulse.ContentMetadata adSettings;
    public ExtensionState extensionState;

    public AdRequestSettings(com.velmenix.pulse.ContentMetadata adSettings, com.velmenix.pulse.RequestSettings pulseSettings,
                             ExtensionState extensionState, AdExtension adExtension) {
        this.adSettings = adSettings;
        this.pulseSettings = pulseSettings;
        this.extensionState = extensionState;
    }

    /**
     * extensionState starts out null here and stays null after copyFrom unless the source has one.
     */
    public AdRequestSettings() {
        this.adSettings = new com.velmenix.pulse.ContentMetadata();
        this.pulseSettings = new com.velmenix.pulse.RequestSettings();
    }

    // Copies the settings of another instance into this one.
    public void copyFrom(AdRequestSettings other) {
        if (other != null) {
            if (other.pulseSettings != null) {
                this.pulseSettings.Q(other.pulseSettings.n());
                this.pulseSettings.e0(other.pulseSettings.B());
                this.pulseSettings.U(other.pulseSettings.r());
                this.pulseSettings.H(other.pulseSettings.f());
                this.pulseSettings.K(other.pulseSettings.i());
                this.pulseSettings.J(other.pulseSettings.h());
                this.pulseSettings.L(other.pulseSettings.j());
                this.pulseSettings.I(other.pulseSettings.g());
                this.pulseSettings.O(other.pulseSettings.m());
                // These keyed fields are copied only when other.pulseSettings.b accepts the key;
                // otherwise this side keeps its own value.
                if (other.pulseSettings.b("gdprPersonaDataIncluded")) {
                    this.pulseSettings.P(other.pulseSettings.F());
                }

                if (other.pulseSettings.b("gdprEnabled")) {
                    this.pulseSettings.e(other.pulseSettings.E());
                }

                this.pulseSettings.a0(other.pulseSettings.x());
                this.pulseSettings.c0(other.pulseSettings.z());
                this.pulseSettings.d0(other.pulseSettings.A());
                this.pulseSettings.M(other.pulseSettings.k());
                this.pulseSettings.W(other.pulseSettings.t());
                this.pulseSettings.b0(other.pulseSettings.y());
                // A null list becomes an empty list, so a copy never hands null to this side.
                this.pulseSettings.S(new ArrayList(other.pulseSettings.p() != null ? other.pulseSettings.p() : Collections.emptyList()));
                this.pulseSettings.X(new ArrayList(other.pulseSettings.u() != null ? other.pulseSettings.u() : Collections.emptyList()));
                this.pulseSettings.R(new ArrayList(other.pulseSettings.o() != null ? other.pulseSettings.o() : Collections.emptyList()));
                this.pulseSettings.Z(other.pulseSettings.v());
                this.pulseSettings.V(other.pulseSettings.s());
                this.pulseSettings.T(other.pulseSettings.q());
                if (other.pulseSettings.b("assetFilteringDisabled")) {
                    this.pulseSettings.d(other.pulseSettings.C());
                }

                if (other.pulseSettings.b("cacheBustingEnforced")) {
                    this.pulseSettings.N(other.pulseSettings.D());
                }
            } else {
                this.pulseSettings = null;
            }

            if (other.adSettings != null) {
                this.adSettings.n(other.adSettings.c());
                this.adSettings.o(other.adSettings.d());
                this.adSettings.t(other.adSettings.k());
                this.adSettings.p(other.adSettings.f());
                this.adSettings.r(other.adSettings.i());
                this.adSettings.s(new ArrayList(other.adSettings.j() != null ? other.adSettings.j() : Collections.emptyList()));
                this.adSettings.u(new ArrayList(other.adSettings.m() != null ? other.adSettings.m() : Collections.emptyList()));
                this.adSettings.a(other.adSettings.g());
                // A null map becomes an empty map in the same way.
                this.adSettings.q(new HashMap(other.adSettings.h() != null ? other.adSettings.h() : Collections.emptyMap()));
            } else {
                this.adSettings = null;
            }

            // A null state in other keeps the current one.
            if (other.extensionState != null) {
                this.extensionState = other.extensionState;
            }

        }
    }

    public static enum ExtensionState {
        PAUSE_AD_EXTENSION,
        EXTENSION_REQUESTED;

        private ExtensionState() {
        }
    }
}
