package age.verification

import com.seltatix.apps.stock.views.auth.ageVerification.EaivRepositoryResult
import com.seltatix.libs.drabelio.api.models.EaivStartRequest
import com.seltatix.libs.drabelio.api.models.EaivSubmitRequest
import com.seltatix.libs.drabelio.api.models.EaivSubmitResult

/**
 * Starts identity verification and submits the answers to its questions.
 */
interface EaivService {
    suspend fun startEaiv(request: EaivStartRequest): EaivRepositoryResult

    suspend fun submitEaiv(request: EaivSubmitRequest): EaivSubmitResult
}
