package co.valmera.app.data.model.payments.settings

class FeeSettings
