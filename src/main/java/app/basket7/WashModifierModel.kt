package app.basket7

/** A wash card of the wash product page: WashProductsViewModel lists them under this name. */
typealias WashModifierModel = WashPDPModel
