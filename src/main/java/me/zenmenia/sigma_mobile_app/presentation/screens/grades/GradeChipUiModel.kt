/*
 * Pairs one grade's display labels with its raw value and weight; description and issue date may
 * be absent.
 */
package me.zenmenia.sigma_mobile_app.presentation.screens.grades

data class GradeChipUiModel(
    val valueLabel: String,
    val weightLabel: String,
    val rawValue: Double,
    val rawWeight: Double,
    val description: String?,
    val issuedAt: String?
)
