package unnamed

/**
 * Pairs a module with the factory that builds values of type R.
 */
data class KoinDefinition<R>(
  val module: ModuleDefinition,
  val factory: DefinitionFactory<R>,
)
