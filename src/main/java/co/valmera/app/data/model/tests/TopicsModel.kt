package co.valmera.app.data.model.tests

class TopicsModel
