/*
 * Request body that Gson serializes as a single token field under the JSON key token.
 */
package com.utils.antivirustoolkit.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AssessmentRequest (
        @field:SerializedName("token")
        val token: String,
)
