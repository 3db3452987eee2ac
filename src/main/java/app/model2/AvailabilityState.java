package app.model2;

/**
 * Availability states of a content item. The _ANONIMO variants are the ones isAnonymousState
 * reports for a user who is not logged in.
 */
public enum AvailabilityState {
    VER_ALQUILADO,
    VER_SUBSCRIPCION,
    VER_GRATIS,
    VER_GRATIS_ANONIMO,
    SOON,
    DOUBLE_NOT_AVAILABLE,
    UPGRADE,
    ONLY_TAQUILLA,
    NOT_AVAILABLE,
    NOT_AVAILABLE_ANONIMO;

    /**
     * Metodo que obtiene el tipo de pixel a dibujar en funcion de la disponibilidad del contenido
     *
     * @return int con el identificativo del tipo de pixel a dibujar
     */
    public int getPixelOsd() {
        // Unavailable states return 0 first, so the final else is reached only by SOON. Example:
        // UPGRADE gives 0, VER_GRATIS_ANONIMO gives 1, VER_SUBSCRIPCION gives 2, SOON gives 4.
        if (!isAvailableState()) {
            // estado no disponible
            return 0;
        } else if (this.equals(VER_ALQUILADO) || this.equals(VER_GRATIS) || this.equals(VER_GRATIS_ANONIMO)) {
            // disponible alquilado o gratis
            return 1;
        } else if (this.equals(VER_SUBSCRIPCION)) {
            // disponible por subscripcion
            return 2;
        } else {
            // proximamente
            return 4;
        }
    }

    /**
     * Metodo que indica si el estado corresponde a un usuario no logeado.
     *
     * @return boolean {@code true} si el estado corresponde a un usuario no logeado
     */
    public boolean isAnonymousState() {
        switch (this) {
            case VER_GRATIS_ANONIMO:
            case NOT_AVAILABLE_ANONIMO:
                return true;
            default:
                return false;
        }
    }

    /**
     * Metodo que indica si es alguno de los estados disponibles.
     *
     * @return boolean {@code true} si el estado corresponde a disponible
     */
    public boolean isAvailableState() {
        // SOON counts as available here, so getPixelOsd gives it 4 instead of 0.
        switch (this) {
            case VER_GRATIS_ANONIMO:
            case VER_GRATIS:
            case VER_SUBSCRIPCION:
            case VER_ALQUILADO:
            case SOON:
                return true;

            case DOUBLE_NOT_AVAILABLE:
            case NOT_AVAILABLE_ANONIMO:
            case NOT_AVAILABLE:
            case UPGRADE:
            case ONLY_TAQUILLA:
            default:
                return false;
        }
    }

    public boolean isDouble() {
        return this.equals(DOUBLE_NOT_AVAILABLE);
    }

    public boolean isRent() {
        return this.equals(ONLY_TAQUILLA);
    }

    public boolean isUpgrade() {
        return this.equals(UPGRADE);
    }

    /**
     * All three states grouped here are also unavailable in isAvailableState.
     */
    public boolean isUpgradeOrRentOrDouble() {
        return isUpgrade() || isRent() || isDouble();
    }
}
