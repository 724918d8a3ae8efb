/*
 * Value object for a set of requirements: network type, charging, device idle, battery not low,
 * storage not low, and content-URI triggers with two delays. It can be made empty, from a Builder,
 * or as a copy of another instance. All three start from the same defaults: network not required,
 * both delays -1, an empty trigger set and every boolean false. equals and hashCode cover every
 * field, so two instances with the same settings compare equal.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class Constraints {
    /**
     * Built from a Builder with nothing changed; its fields are public and have setters, so
     * changing it changes this shared default for every caller.
     */
    public static final Constraints DEFAULT_CONSTRAINTS = new Builder().build();
    public ContentUriTriggers contentUriTriggers;
    public NetworkType requiredNetworkType;
    public boolean requiresBatteryNotLow;
    public boolean requiresCharging;
    public boolean requiresDeviceIdle;
    public boolean requiresStorageNotLow;
    public long triggerContentUpdateDelay;
    public long triggerMaxContentDelay;

    public static final class Builder {
        public boolean requiresCharging = false;
        public boolean requiresDeviceIdle = false;
        public NetworkType requiredNetworkType = NetworkType.NOT_REQUIRED;
        public boolean requiresBatteryNotLow = false;
        public boolean requiresStorageNotLow = false;
        /**
         * Both delays default to -1, the same value the constructors assign.
         */
        public long triggerContentUpdateDelay = -1;
        public long triggerMaxContentDelay = -1;
        /**
         * Each Builder starts with its own empty trigger set, and build hands that set over by
         * reference, not as a copy.
         */
        public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

        @NonNull
        public Constraints build() {
            return new Constraints(this);
        }

        /**
         * Only the network type has a setter on the Builder; the other Builder fields keep their
         * defaults unless assigned directly.
         */
        @NonNull
        public Builder setRequiredNetworkType(@NonNull NetworkType networkType) {
            this.requiredNetworkType = networkType;
            return this;
        }
    }

    /**
     * The booleans keep Java's default of false, so an empty instance matches DEFAULT_CONSTRAINTS
     * field for field.
     */
    public Constraints() {
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.triggerContentUpdateDelay = -1L;
        this.triggerMaxContentDelay = -1L;
        this.contentUriTriggers = new ContentUriTriggers();
    }

    @NonNull
    public ContentUriTriggers getContentUriTriggers() {
        return this.contentUriTriggers;
    }

    @NonNull
    public NetworkType getRequiredNetworkType() {
        return this.requiredNetworkType;
    }

    public long getTriggerContentUpdateDelay() {
        return this.triggerContentUpdateDelay;
    }

    public long getTriggerMaxContentDelay() {
        return this.triggerMaxContentDelay;
    }

    public boolean hasContentUriTriggers() {
        return this.contentUriTriggers.size() > 0;
    }

    public boolean isRequiresBatteryNotLow() {
        return this.requiresBatteryNotLow;
    }

    public boolean isRequiresCharging() {
        return this.requiresCharging;
    }

    public boolean isRequiresDeviceIdle() {
        return this.requiresDeviceIdle;
    }

    public boolean isRequiresStorageNotLow() {
        return this.requiresStorageNotLow;
    }

    public void setContentUriTriggers(ContentUriTriggers contentUriTriggers) {
        this.contentUriTriggers = contentUriTriggers;
    }

    public void setRequiredNetworkType(@NonNull NetworkType networkType) {
        this.requiredNetworkType = networkType;
    }

    public void setRequiresBatteryNotLow(boolean requiresBatteryNotLow) {
        this.requiresBatteryNotLow = requiresBatteryNotLow;
    }

    public void setRequiresCharging(boolean requiresCharging) {
        this.requiresCharging = requiresCharging;
    }

    public void setRequiresDeviceIdle(boolean requiresDeviceIdle) {
        this.requiresDeviceIdle = requiresDeviceIdle;
    }

    public void setRequiresStorageNotLow(boolean requiresStorageNotLow) {
        this.requiresStorageNotLow = requiresStorageNotLow;
    }

    public void setTriggerContentUpdateDelay(long delay) {
        this.triggerContentUpdateDelay = delay;
    }

    public void setTriggerMaxContentDelay(long delay) {
        this.triggerMaxContentDelay = delay;
    }

    /**
     * Defaults are assigned first and then overwritten, so every field ends up equal to the
     * builder's; the trigger set object is shared with the builder.
     */
    public Constraints(Builder builder) {
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.triggerContentUpdateDelay = -1L;
        this.triggerMaxContentDelay = -1L;
        this.contentUriTriggers = new ContentUriTriggers();
        this.requiresCharging = builder.requiresCharging;
        this.requiresDeviceIdle = builder.requiresDeviceIdle;
        this.requiredNetworkType = builder.requiredNetworkType;
        this.requiresBatteryNotLow = builder.requiresBatteryNotLow;
        this.requiresStorageNotLow = builder.requiresStorageNotLow;
        this.contentUriTriggers = builder.contentUriTriggers;
        this.triggerContentUpdateDelay = builder.triggerContentUpdateDelay;
        this.triggerMaxContentDelay = builder.triggerMaxContentDelay;
    }

    /**
     * The copy shares the other instance's trigger set object, so a change made to that set
     * through either instance is seen by both.
     */
    public Constraints(@NonNull Constraints other) {
        this.requiredNetworkType = NetworkType.NOT_REQUIRED;
        this.triggerContentUpdateDelay = -1L;
        this.triggerMaxContentDelay = -1L;
        this.contentUriTriggers = new ContentUriTriggers();
        this.requiresCharging = other.requiresCharging;
        this.requiresDeviceIdle = other.requiresDeviceIdle;
        this.requiredNetworkType = other.requiredNetworkType;
        this.requiresBatteryNotLow = other.requiresBatteryNotLow;
        this.requiresStorageNotLow = other.requiresStorageNotLow;
        this.contentUriTriggers = other.contentUriTriggers;
        this.triggerContentUpdateDelay = other.triggerContentUpdateDelay;
        this.triggerMaxContentDelay = other.triggerMaxContentDelay;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only another Constraints instance can compare equal.
        if (obj == null || Constraints.class != obj.getClass()) {
            return false;
        }
        Constraints other = (Constraints) obj;
        if (this.requiresCharging == other.requiresCharging && this.requiresDeviceIdle == other.requiresDeviceIdle && this.requiresBatteryNotLow == other.requiresBatteryNotLow && this.requiresStorageNotLow == other.requiresStorageNotLow && this.triggerContentUpdateDelay == other.triggerContentUpdateDelay && this.triggerMaxContentDelay == other.triggerMaxContentDelay && this.requiredNetworkType == other.requiredNetworkType) {
            // The trigger sets are compared with their own equals, and only after all scalar
            // fields match.
            return this.contentUriTriggers.equals(other.contentUriTriggers);
        }
        return false;
    }

    @Override
    public int hashCode() {
        long contentDelay = this.triggerContentUpdateDelay;
        long maxDelay = this.triggerMaxContentDelay;
        // Uses a 31-multiplier hash. Each long delay is folded to an int by XOR-ing its high and
        // low 32 bits. For example, -1 folds to 0 because the XOR leaves all ones in the high
        // half, and the int cast drops that half.
        return (((((((((((((this.requiredNetworkType.hashCode() * 31) + (this.requiresCharging ? 1 : 0)) * 31) + (this.requiresDeviceIdle ? 1 : 0)) * 31) + (this.requiresBatteryNotLow ? 1 : 0)) * 31) + (this.requiresStorageNotLow ? 1 : 0)) * 31) + ((int) (contentDelay ^ (contentDelay >>> 32)))) * 31) + ((int) (maxDelay ^ (maxDelay >>> 32)))) * 31) + this.contentUriTriggers.hashCode();
    }
}
