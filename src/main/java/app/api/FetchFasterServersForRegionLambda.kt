package app.api

class FetchFasterServersForRegionLambda(private val repository: FoxNetRepository, val region: String) {
    suspend operator fun invoke(): Any {
        // Uses the fixed code "SU" with the region set at construction.
        return repository.api.fetchDetailByOrigin("SU", region)
    }
}
