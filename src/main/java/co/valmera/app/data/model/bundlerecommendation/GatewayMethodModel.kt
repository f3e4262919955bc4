package co.valmera.app.data.model.bundlerecommendation

/** A payment gateway method the user can pick at checkout. */
class GatewayMethodModel
