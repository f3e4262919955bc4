package co.valmera.app.data.model.videostore.categories

/** A course category of the store, as the course plan editor lists it. */
class CategoryResponseModel {

    class CategoryResponse
}
