package app.api

class FetchServersLambda(private val repository: FoxNetRepository) {
    suspend operator fun invoke(): Any {
        // Thrown errors propagate to the caller; nothing is wrapped here.
        return repository.api.fetchServers()
    }
}
