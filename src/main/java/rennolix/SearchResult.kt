package rennolix

/** Tests found for a search query (null: the batch's own list after a further page); replaceList: the list shown is to be replaced. */
class SearchResult(val query: String?, val replaceList: Boolean, val tests: List<TestListUiModel>)
