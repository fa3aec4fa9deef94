package calculation

/** The progress calculator under the name the session view models import. */
typealias ProgressCalculator = app.calculators.ProgressCalculator
