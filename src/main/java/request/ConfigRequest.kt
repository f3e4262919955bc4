package request

/** A request for remote configuration, given to [app.config.ConfigSource.subscribe]. */
class ConfigRequest
