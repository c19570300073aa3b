package app.auth

/**
 * Holder of the signed-in user's state handed to the P97 clients (guest token source, fuel and
 * wallet calls); they carry it along without reading members from it.
 */
interface UserStorage
