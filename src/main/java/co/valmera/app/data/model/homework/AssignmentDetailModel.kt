package co.valmera.app.data.model.homework

class AssignmentDetailModel
