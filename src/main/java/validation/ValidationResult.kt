package validation

/** A form's validation outcome: valid, or the errors keyed by the property class. */
typealias ValidationResult<T> = uf.ValidationResult<T>
