package app.api

class FetchIpInfoLambda(private val repository: FoxNetRepository) {
    suspend operator fun invoke(): Any {
        // Result is typed Any, so callers must cast it themselves.
        return repository.api.fetchIp()
    }
}
