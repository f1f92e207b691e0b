package app.api

class FetchFasterServersLambda(private val repository: FoxNetRepository) {
    suspend operator fun invoke(): Any {
        // Always queries with the fixed code "SU"; takes no caller input.
        return repository.api.fetchDetail("SU")
    }
}
