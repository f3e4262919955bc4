package co.valmera.app.data.model.videostore.overview

class GetOverviewModel {

    class States
}
