package app.api

class FetchUpdateLambda(private val repository: FoxNetRepository) {
    suspend operator fun invoke(): Any {
        // Holds no state, so one instance can be invoked repeatedly.
        return repository.api.fetchUpdate()
    }
}
