package co.valmera.app.data.model.payments.ezcredit

class EzCreditScheme
