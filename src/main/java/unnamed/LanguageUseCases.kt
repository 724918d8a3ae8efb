/*
 * Two use cases share an ItemStore of languages: one adds the chosen language, one returns the
 * stored list. A helper runs code only on a successful Response.
 */
package unnamed

class SelectLanguageUseCase(private val itemStore: ItemStore<Language>) : UseCase2<SelectLanguageUseCase.Params, ClientEvent>() {
    override suspend fun run(params: Params): UseCaseResult<ClientEvent> {
        // Selecting adds the language to the store, and the result carries a new ClientEvent with
        // no arguments.
        itemStore.addItem(params.language)
        return success(ClientEvent())
    }

    data class Params(val language: Language)
}

class LoadLanguagesUseCase(private val itemStore: ItemStore<Language>) : UseCase2<RefreshParams, LoadLanguagesUseCase.Result>() {
    /**
     * params is not read; the store's items are returned as they are.
     */
    override suspend fun run(params: RefreshParams): UseCaseResult<Result> = success(Result(itemStore.items))

    class Result(private val languages: List<Language>) {
        fun languages(): List<Language> = languages
    }
}

/**
 * Runs block with the value of a successful result; a failure is left alone.
 */
fun <T> Response<T>.success(block: (T) -> Unit) {
    if (this is Success) block(value)
}
