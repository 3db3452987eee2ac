// Video agent for the HTML5 player page: nothing to adapt in this build.
