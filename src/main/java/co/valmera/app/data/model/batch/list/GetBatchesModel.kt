package co.valmera.app.data.model.batch.list

class GetBatchesModel {

    /** a batch as the fee structure screen shows it */
    class BatchesModel
}
