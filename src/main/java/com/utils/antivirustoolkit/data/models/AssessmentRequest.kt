package com.utils.antivirustoolkit.data.models

import androidx.annotation.Keep
import unnamed.NameAlias

@Keep
data class AssessmentRequest (
        @field:NameAlias("token")
        val token: String,
)
