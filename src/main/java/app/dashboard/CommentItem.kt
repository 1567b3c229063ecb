package app.dashboard

/** One row of the guide's endless comment list (GuideCommentAdapter); its holder reads nothing from it yet. */
class CommentItem
