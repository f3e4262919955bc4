package co.valmera.app.data.model.bundlerecommendation

/** A key of a bundle recommendation card, bound by BundleRecommendationBinding. */
class Key
