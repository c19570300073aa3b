package tm

// The logging facade under the name this package's callers use.
typealias Logger = logging.Logger
