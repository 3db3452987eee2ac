package app.di3;

/**
 * Needs no providers. Every call runs provideTimberTree again, which builds a new O5.a_2 and
 * passes it on.
 */
public final class ProvideLoggerFactory implements q8.e_2<ua.a_2.c_2> {
  private final AppModule module;

  public ProvideLoggerFactory(AppModule module) {
    this.module = module;
  }

  public static ProvideLoggerFactory create(AppModule module) {
    return new ProvideLoggerFactory(module);
  }

  public static ua.a_2.c_2 provideInstance(AppModule module) {
    return q8.h_2.e(module.provideTimberTree());
  }

  @Override
  public ua.a_2.c_2 get() {
    return provideInstance(module);
  }
}
