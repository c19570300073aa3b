package ordering

/**
 * The brand the ordering calls are made for, set once at start-up from the application's
 * configuration; a later init replaces it.
 */
object BrandConfig {
    enum class Brand {
        DrabeLio
    }

    var brandKey: String = ""
        private set
    var brand: Brand? = null
        private set

    @JvmStatic
    fun init(brandKey: String, brand: Brand) {
        this.brandKey = brandKey
        this.brand = brand
    }
}
