package app.logger

// The logging facade under the name this package's callers use.
typealias Logger = logging.Logger
