/*
 * Singleton provider: create returns one shared instance, held in a holder class that is
 * initialized on first access. Each call to get asks ProviderModule.provideUa for a fresh value
 * and passes it through Preconditions.checkNotNull with a message stating that null is not
 * allowed.
 */
package unnamed;

public final class UaFactory implements Provider<UaInstance> {

    public static final class InstanceHolder {
        public static final UaFactory $instance = new UaFactory();

        private InstanceHolder() {
        }

        public static UaFactory getInstance() {
            return $instance;
        }
    }

    public static UaFactory create() {
        return InstanceHolder.getInstance();
    }

    public static UaInstance provideInstance() {
        return Preconditions.checkNotNull(ProviderModule.provideUa(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UaInstance get() {
        return provideInstance();
    }
}
