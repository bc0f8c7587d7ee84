package model

/** What app.convert.ModelConverter.convert answers. */
class ConvertedModel
